/*
 * Checked exception that carries an integer code; the constructor taking a message and cause
 * always sets the code to 1.
 */
package ads.internal;

public class CodedException extends Exception {
    public final int code;

    public CodedException(int code) {
        this.code = code;
    }

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CodedException(String message, Throwable cause) {
        super(message, cause);
        this.code = 1;
    }
}
