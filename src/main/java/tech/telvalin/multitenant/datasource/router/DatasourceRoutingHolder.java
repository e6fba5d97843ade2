/*
 * Keeps a per-thread tenant key: a value set on one thread is invisible to others, and an unset
 * thread reads null.
 */
package tech.telvalin.multitenant.datasource.router;

/**
 * Holds the current thread's tenant lookup key, which MultiTenantRouter routes by.
 */
public class DatasourceRoutingHolder {
	private static final ThreadLocal<String> currentDb = new ThreadLocal<>();

	public static String getCurrentDb() {
		return currentDb.get();
	}

	public static void setCurrentDb(String db) {
		currentDb.set(db);
	}
}
