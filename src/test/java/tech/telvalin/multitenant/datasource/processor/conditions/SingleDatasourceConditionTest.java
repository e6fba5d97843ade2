/*
 * Checks that SingleDatasourceCondition registers a bean only when the nearest main on the stack
 * belongs to a class annotated @DataSource. Each nested class's main builds a fresh context from
 * the conditional Marked type. The test then reads the bean count from the shared static context.
 */
package tech.telvalin.multitenant.datasource.processor.conditions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Conditional;

import tech.telvalin.multitenant.datasource.DataSource;
import tech.telvalin.multitenant.datasource.DataSourceSelection;

class SingleDatasourceConditionTest {
	static AnnotationConfigApplicationContext context;

	@Conditional(SingleDatasourceCondition.class)
	static class Marked {
	}

	/** Called from each main below, whose class the condition reads. */
	static void start() {
		// Replaces the previous context, so each assertion sees only the latest start.
		context = new AnnotationConfigApplicationContext(Marked.class);
	}

	@DataSource(id = "a")
	static class Single {
		public static void main(String[] args) {
			start();
		}
	}

	@DataSourceSelection(datasource = "a")
	static class Multiple {
		public static void main(String[] args) {
			start();
		}
	}

	static class Unmarked {
		public static void main(String[] args) {
			start();
		}
	}

	@Test
	void registersBeanOnlyWhenMainClassHasSingleDatasource() {
		// Single.main is the innermost main frame here, so its @DataSource decides the outcome.
		Single.main(null);
		assertEquals(1, context.getBeanNamesForType(Marked.class).length);
		Multiple.main(null);
		assertEquals(0, context.getBeanNamesForType(Marked.class).length);
		// Unmarked carries neither annotation, and the test expects no Marked bean and no
		// exception.
		Unmarked.main(null);
		assertEquals(0, context.getBeanNamesForType(Marked.class).length);
	}
}
