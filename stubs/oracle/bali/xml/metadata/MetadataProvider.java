// Stand-in for the XML metadata library (oracle.bali.xml), which cannot be had here: the type only.
package oracle.bali.xml.metadata;

public interface MetadataProvider {
}
