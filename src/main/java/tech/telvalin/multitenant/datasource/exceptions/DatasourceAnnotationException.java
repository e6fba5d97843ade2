/*
 * Unchecked exception offering the full set of RuntimeException constructors, each passing
 * straight to super; SingleDatasourceCondition catches and logs it, so there it yields a false
 * condition.
 */
package tech.telvalin.multitenant.datasource.exceptions;

public class DatasourceAnnotationException extends RuntimeException {

	public DatasourceAnnotationException() {
		super();
	}

	public DatasourceAnnotationException(String message) {
		super(message);
	}

	public DatasourceAnnotationException(Throwable cause) {
		super(cause);
	}

	public DatasourceAnnotationException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * With writableStackTrace false, no stack trace is filled in.
	 */
	public DatasourceAnnotationException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	private static final long serialVersionUID = 1L;

}
