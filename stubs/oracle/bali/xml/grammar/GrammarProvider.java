// Stand-in for the XML grammar library (oracle.bali.xml), which cannot be had here: the type only.
package oracle.bali.xml.grammar;

public interface GrammarProvider {
}
