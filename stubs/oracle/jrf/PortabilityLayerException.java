// Stand-in for the server platform's portability layer (oracle.jrf), which cannot be had here.
package oracle.jrf;

public class PortabilityLayerException extends Exception {
    public PortabilityLayerException(String message) {
        super(message);
    }
}
