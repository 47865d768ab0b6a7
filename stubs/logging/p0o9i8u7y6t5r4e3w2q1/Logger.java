// Stand-in for the logging facade that the SDK imports under this package name, which no registry
// serves: only the member the SDK calls, handed on to SLF4J, which formats and writes the message.
package p0o9i8u7y6t5r4e3w2q1;

public final class Logger {
    private final org.slf4j.Logger delegate;

    Logger(org.slf4j.Logger delegate) {
        this.delegate = delegate;
    }

    public void info(String format, Object... args) {
        delegate.info(format, args);
    }
}
