/*
 * Type-level annotation whose single required datasource attribute holds a name; runtime retention
 * lets reflection read it on a loaded class.
 */
package tech.telvalin.multitenant.datasource;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface DataSourceSelection {

	String datasource();
}
