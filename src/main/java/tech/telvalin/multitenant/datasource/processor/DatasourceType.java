/*
 * Two datasource modes; SingleDatasourceCondition tests for SINGLE by identity.
 */
package tech.telvalin.multitenant.datasource.processor;

public enum DatasourceType {
	SINGLE, MULTIPLE
}
