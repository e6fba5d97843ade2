/*
 * Demonstrates tenant routing and author auditing together. A router bean maps keys "a" and "b" to
 * separate in-memory H2 databases. Main stores an authenticated user on the calling thread, then
 * for each tenant id sets the routing key, saves a note and lists that tenant's authors. Because
 * each key points to its own database, a note saved under "b" never appears in "a".
 */
package tech.telvalin.multitenant.datasource;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import jakarta.persistence.Entity;
import jakarta.persistence.EntityListeners;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.data.annotation.CreatedBy;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

import tech.telvalin.multitenant.datasource.router.DatasourceRoutingHolder;
import tech.telvalin.multitenant.datasource.router.MultiTenantRouter;

/**
 * Example application: args[0] is the user; for each further arg, a tenant id, saves a note there
 * and prints that tenant's note authors.
 */
@SpringBootApplication
@EnableJpaRepositories(considerNestedRepositories = true)
@DataSourceSelection(datasource = "a")
public class Example {

	@Entity(name = "note")
	@EntityListeners(AuditingEntityListener.class)
	public static class Note {
		@Id
		@GeneratedValue(strategy = GenerationType.IDENTITY)
		public Long id;
		@CreatedBy
		public String author;
	}

	public interface Notes extends JpaRepository<Note, Long> {
	}

	@Bean
	public MultiTenantRouter dataSource() {
		DriverManagerDataSource a = tenant("a");
		MultiTenantRouter router = new MultiTenantRouter();
		// Only "a" and "b" are registered, and "a" doubles as the default target.
		router.setTargetDataSources(Map.of("a", a, "b", tenant("b")));
		router.setDefaultTargetDataSource(a);
		// ExampleTest expects an unregistered key such as "c" to fail when a transaction opens.
		router.setLenientFallback(false);
		return router;
	}

	private static DriverManagerDataSource tenant(String id) {
		// DB_CLOSE_DELAY=-1 keeps each named in-memory database alive after its last connection
		// closes, and INIT runs on every connect, so "if not exists" keeps repeated creates
		// harmless.
		return new DriverManagerDataSource("jdbc:h2:mem:" + id + ";DB_CLOSE_DELAY=-1;INIT=create table if not exists"
				+ " note(id bigint auto_increment primary key, author varchar(255))");
	}

	public static void main(String[] args) {
		// Set on the main thread before the context starts; this is the same thread that later
		// saves the notes, so its user becomes each note's author.
		SecurityContextHolder.getContext()
				.setAuthentication(UsernamePasswordAuthenticationToken.authenticated(args[0], null, List.of()));
		Notes notes = SpringApplication.run(Example.class).getBean(Notes.class);
		// With args [bob, a, b, a], three notes are saved and the lines read a: [bob], b: [bob],
		// a: [bob, bob].
		for (String tenant : Arrays.copyOfRange(args, 1, args.length)) {
			DatasourceRoutingHolder.setCurrentDb(tenant);
			notes.save(new Note());
			System.out.println(tenant + ": " + notes.findAll().stream().map(note -> note.author).toList());
		}
	}
}
