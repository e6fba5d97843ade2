/*
 * Decides between single and multiple datasource setups by walking the current call stack out to
 * the nearest main method and reading that class's annotations.
 */
package tech.telvalin.multitenant.datasource.processor;

import tech.telvalin.multitenant.datasource.DataSource;
import tech.telvalin.multitenant.datasource.DataSourceSelection;
import tech.telvalin.multitenant.datasource.exceptions.DatasourceAnnotationException;

/**
 * Resolves the datasource type from the annotations on the application's main class.
 */
public class DataSourceConditionConfigurer {

	/**
	 * The main class is the first class on the stack, from the top, whose method is main.
	 */
	public static DatasourceType dataSourceType() throws ClassNotFoundException {
		// Frames run from the innermost call outward, so when SingleDatasourceConditionTest's
		// start() is reached from Single.main, Single is the first main frame found.
		for (StackTraceElement element : new Throwable().getStackTrace()) {
			if ("main".equals(element.getMethodName())) {
				Class<?> mainClass = Class.forName(element.getClassName());
				// @DataSource is checked first, so a class carrying both annotations counts as
				// SINGLE.
				if (mainClass.isAnnotationPresent(DataSource.class)) {
					return DatasourceType.SINGLE;
				}
				if (mainClass.isAnnotationPresent(DataSourceSelection.class)) {
					return DatasourceType.MULTIPLE;
				}
				// The search stops at the first main frame, so a deeper main is never examined.
				throw new DatasourceAnnotationException(
						mainClass.getName() + " has neither @DataSource nor @DataSourceSelection");
			}
		}
		throw new DatasourceAnnotationException("No main class found on the stack");
	}
}
