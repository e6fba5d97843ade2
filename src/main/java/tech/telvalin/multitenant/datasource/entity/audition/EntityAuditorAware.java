/*
 * Feeds Spring Data auditing a user name taken from the thread's security context: a missing or
 * unauthenticated Authentication gives an empty Optional, otherwise its name is the auditor.
 */
package tech.telvalin.multitenant.datasource.entity.audition;

import java.util.Optional;

import org.springframework.data.domain.AuditorAware;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Supplies the authenticated user's name as the auditor; empty when nobody is authenticated.
 */
public class EntityAuditorAware implements AuditorAware<String> {

	@Override
	public Optional<String> getCurrentAuditor() {
		return Optional.ofNullable(SecurityContextHolder.getContext().getAuthentication())
				.filter(Authentication::isAuthenticated).map(Authentication::getName);
	}
}
