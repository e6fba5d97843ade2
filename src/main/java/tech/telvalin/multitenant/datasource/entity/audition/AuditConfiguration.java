/*
 * Turns on Spring Data JPA auditing and registers an EntityAuditorAware as the AuditorAware bean
 * that supplies the current auditor as a String.
 */
package tech.telvalin.multitenant.datasource.entity.audition;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.domain.AuditorAware;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;

@Configuration
@EnableJpaAuditing
public class AuditConfiguration {

	@Bean
	public AuditorAware<String> auditorAware() {
		return new EntityAuditorAware();
	}
}
