/*
 * Unchecked exception mirroring every RuntimeException constructor, each delegating directly to
 * super, so callers need no throws clause.
 */
package tech.telvalin.multitenant.datasource.exceptions;

public class DatasourceDefinitionException extends RuntimeException {

	/**
	 * A fixed serial id keeps serialized instances readable while the class shape is unchanged.
	 */
	private static final long serialVersionUID = -1713599516298909941L;

	public DatasourceDefinitionException() {
		super();
	}

	public DatasourceDefinitionException(String message) {
		super(message);
	}

	public DatasourceDefinitionException(Throwable cause) {
		super(cause);
	}

	public DatasourceDefinitionException(String message, Throwable cause) {
		super(message, cause);
	}

	public DatasourceDefinitionException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}
