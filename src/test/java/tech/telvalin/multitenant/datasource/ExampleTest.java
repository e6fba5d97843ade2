/*
 * Runs against the Example context and checks that the thread's routing key picks the database and
 * that saved notes take the authenticated user as author.
 */
package tech.telvalin.multitenant.datasource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.CannotCreateTransactionException;

import tech.telvalin.multitenant.datasource.Example.Note;
import tech.telvalin.multitenant.datasource.Example.Notes;
import tech.telvalin.multitenant.datasource.router.DatasourceRoutingHolder;

@SpringBootTest(classes = Example.class)
class ExampleTest {
	@Autowired
	Notes notes;

	@Test
	void routesEachNoteToTheCurrentTenant() {
		DatasourceRoutingHolder.setCurrentDb("a");
		// Counts are kept as baselines because the shared context and databases may already hold
		// notes from other tests.
		long inA = notes.count();
		DatasourceRoutingHolder.setCurrentDb("b");
		long inB = notes.count();
		notes.save(new Note());
		assertEquals(inB + 1, notes.count());
		DatasourceRoutingHolder.setCurrentDb("a");
		// The save under "b" left "a" unchanged, showing the two keys reach separate databases.
		assertEquals(inA, notes.count());
		DatasourceRoutingHolder.setCurrentDb("c");
		// "c" is not a registered key, so getting a connection fails when the repository opens its
		// transaction.
		assertThrows(CannotCreateTransactionException.class, notes::count);
	}

	@Test
	void fillsAuthorWithAuthenticatedUser() {
		DatasourceRoutingHolder.setCurrentDb("a");
		SecurityContextHolder.getContext()
				.setAuthentication(UsernamePasswordAuthenticationToken.authenticated("alice", null, List.of()));
		assertEquals("alice", notes.save(new Note()).author);
		// Clearing the flag on the same token makes the auditor filter it out, so the next note's
		// author stays null.
		SecurityContextHolder.getContext().getAuthentication().setAuthenticated(false);
		assertNull(notes.save(new Note()).author);
	}
}
