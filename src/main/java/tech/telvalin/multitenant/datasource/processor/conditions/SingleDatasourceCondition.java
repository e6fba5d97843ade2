/*
 * Spring condition that matches only when DataSourceConditionConfigurer.dataSourceType() reports
 * SINGLE, ignoring the context and metadata arguments. Any exception from that lookup is logged
 * and makes the condition false, so guarded beans are skipped rather than failing startup.
 */
package tech.telvalin.multitenant.datasource.processor.conditions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

import tech.telvalin.multitenant.datasource.exceptions.DatasourceAnnotationException;
import tech.telvalin.multitenant.datasource.processor.DataSourceConditionConfigurer;
import tech.telvalin.multitenant.datasource.processor.DatasourceType;

public class SingleDatasourceCondition implements Condition {
	private final static Logger log = LoggerFactory.getLogger(SingleDatasourceCondition.class);

	@Override
	public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {

		try {
			// Identity comparison suffices for enum constants; a MULTIPLE or null result gives
			// false.
			return DatasourceType.SINGLE == DataSourceConditionConfigurer.dataSourceType();
		} catch (ClassNotFoundException e) {
			log.error("Singular Datasource Condition", e);
		} catch (DatasourceAnnotationException e) {
			log.error("Singular Datasource Condition", e);
		} catch (Exception e) {
			log.error("Singular Datasource Condition", e);
		}
		// Reached only after one of the catch blocks has logged an exception.
		return false;
	}

}
