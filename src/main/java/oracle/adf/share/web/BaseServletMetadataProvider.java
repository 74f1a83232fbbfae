package oracle.adf.share.web;

import javax.servlet.ServletContext;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.metadata.MetadataProvider;

/**
 *  Base class for servlet-level metadata providers; subclasses set up the
 *  grammar and metadata providers in init().
 */
public abstract class BaseServletMetadataProvider
{
    /**
     * Both fields stay null until a subclass's init() assigns them, and the getters hand back
     * whatever is there, null included.
     */
    protected MetadataProvider _newMetadataProvider = null;
    protected GrammarProvider _newGrammarProvider = null;

    public BaseServletMetadataProvider()
    {
    }

    /**
     * Initializes the providers for the given servlet context.
     */
    public abstract void init(ServletContext servletContext) throws Exception;

    /**
     *  Returns the Metadata provider for this servlet context.
     */
    public final MetadataProvider getMetadataProvider()
    {
        return _newMetadataProvider;
    }

    /**
     * Get the grammar provider associated with the Metadata provider
     * @return grammarProvider
     */
    public final GrammarProvider getGrammarProvider()
    {
        return _newGrammarProvider;
    }
}
