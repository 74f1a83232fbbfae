// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.config;

/**
 * The repository or a listener is configured wrongly.
 */
public class MDSConfigurationException extends Exception {
    public MDSConfigurationException(String message) {
        super(message);
    }
}
