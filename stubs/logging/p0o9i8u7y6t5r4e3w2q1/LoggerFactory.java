// Stand-in for the logging facade that the SDK imports under this package name, which no registry
// serves: only the member the SDK calls, handed on to SLF4J's LoggerFactory.
package p0o9i8u7y6t5r4e3w2q1;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(org.slf4j.LoggerFactory.getLogger(clazz));
    }
}
