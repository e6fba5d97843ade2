/*
 * Routing DataSource whose lookup key for each connection is whatever
 * DatasourceRoutingHolder.getCurrentDb() returns at that moment.
 */
package tech.telvalin.multitenant.datasource.router;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class MultiTenantRouter extends AbstractRoutingDataSource {

	@Override
	protected Object determineCurrentLookupKey() {
		return DatasourceRoutingHolder.getCurrentDb();
	}

}
