/*
 * Wraps a java.util.logging Logger that ADFLoggerFactory gives, so ADF code logs through one type.
 * The factory methods check their argument and throw IllegalArgumentException, with a text from
 * LoggerMessageBundle, when the class or name is null. The level methods all pass to the wrapped
 * logger, either through log or through logp with an explicit source class and method. When a
 * bundle name is given, messages are looked up as keys of that bundle.
 */
package oracle.adf.share.logging;

import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logger of the ADF runtime, wrapping a java.util.logging Logger.
 */
public class ADFLogger {
    public static final Level WARNING = Level.WARNING;

    /**
     * Names the LoggerMessageBundle class, so getBundle loads that ListResourceBundle; it is used
     * only for the texts of the argument checks.
     */
    private static final String BUNDLE = "oracle.adf.share.logging.resources.LoggerMessageBundle";

    private final Logger logger;

    /**
     * Protected: callers get instances from createADFLogger, which supplies the wrapped Logger.
     */
    protected ADFLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * The class path gives the logger named by the class's full name, with no bundle, through the
     * name overload.
     */
    public static ADFLogger createADFLogger(Class c) {
        if (c == null) {
            throw new IllegalArgumentException(ResourceBundle.getBundle(BUNDLE).getString("LOGGER_REQUIRED"));
        }
        return createADFLogger(c.getName());
    }

    public static ADFLogger createADFLogger(String name) {
        return createADFLogger(name, null);
    }

    /**
     * A logger whose messages are keys of the named resource bundle.
     */
    public static ADFLogger createADFLogger(String name, String bundleName) {
        // Checked here so that a null name fails with the bundle's text rather than reaching
        // Logger.getLogger.
        if (name == null) {
            throw new IllegalArgumentException(ResourceBundle.getBundle(BUNDLE).getString("LOGGER_NAME_REQUIRED"));
        }
        // Each call makes a new wrapper, but java.util.logging returns the same Logger for a name
        // while it is held, so wrappers of one name share level and handlers.
        return new ADFLogger(ADFLoggerFactory.getADFLogger(name, bundleName));
    }

    /**
     * The isX checks let callers skip building a message that the level would drop.
     */
    public boolean isLoggable(Level level) {
        return logger.isLoggable(level);
    }

    public boolean isFine() {
        return isLoggable(Level.FINE);
    }

    public boolean isFinest() {
        return isLoggable(Level.FINEST);
    }

    public boolean isInfo() {
        return isLoggable(Level.INFO);
    }

    public boolean isWarning() {
        return isLoggable(Level.WARNING);
    }

    public void log(Level level, String msg) {
        logger.log(level, msg);
    }

    public void log(Level level, String msg, Throwable t) {
        logger.log(level, msg, t);
    }

    /**
     * The message with its parameters ({0}, {1}...).
     */
    public void log(Level level, String msg, Object[] params) {
        logger.log(level, msg, params);
    }

    public void severe(String msg) {
        log(Level.SEVERE, msg);
    }

    /**
     * The throwable's own message becomes the record message, so it is null when the throwable has
     * none.
     */
    public void severe(Throwable t) {
        log(Level.SEVERE, t.getMessage(), t);
    }

    public void severe(String msg, Throwable t) {
        log(Level.SEVERE, msg, t);
    }

    public void severe(String msg, Object[] params) {
        log(Level.SEVERE, msg, params);
    }

    /**
     * logp stores the given source class and method in the record instead of leaving Logger to
     * infer them.
     */
    public void severe(String sourceClass, String sourceMethod, String msg) {
        logger.logp(Level.SEVERE, sourceClass, sourceMethod, msg);
    }

    public void warning(String msg) {
        log(Level.WARNING, msg);
    }

    public void warning(Throwable t) {
        log(Level.WARNING, t.getMessage(), t);
    }

    public void warning(String msg, Throwable t) {
        log(Level.WARNING, msg, t);
    }

    /**
     * The single parameter fills {0} of the message.
     */
    public void warning(String msg, Object param) {
        logger.log(Level.WARNING, msg, param);
    }

    public void warning(String msg, Object[] params) {
        log(Level.WARNING, msg, params);
    }

    public void warning(String sourceClass, String sourceMethod, String msg) {
        logger.logp(Level.WARNING, sourceClass, sourceMethod, msg);
    }

    public void info(String msg) {
        log(Level.INFO, msg);
    }

    public void info(Throwable t) {
        log(Level.INFO, t.getMessage(), t);
    }

    public void info(String msg, Throwable t) {
        log(Level.INFO, msg, t);
    }

    public void info(String sourceClass, String sourceMethod, String msg, Object param) {
        logger.logp(Level.INFO, sourceClass, sourceMethod, msg, param);
    }

    public void config(String msg) {
        log(Level.CONFIG, msg);
    }

    public void fine(String msg) {
        log(Level.FINE, msg);
    }

    public void fine(Throwable t) {
        log(Level.FINE, t.getMessage(), t);
    }

    public void fine(String msg, Throwable t) {
        log(Level.FINE, msg, t);
    }

    public void finest(String msg) {
        log(Level.FINEST, msg);
    }

    public void finest(String msg, Throwable t) {
        log(Level.FINEST, msg, t);
    }

    public void finest(String sourceClass, String sourceMethod, String msg) {
        logger.logp(Level.FINEST, sourceClass, sourceMethod, msg);
    }
}
