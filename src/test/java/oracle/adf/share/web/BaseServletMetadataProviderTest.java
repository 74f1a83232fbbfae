/*
 * Checks that BaseServletMetadataProvider hands out exactly the metadata and grammar providers
 * that its init step stored in its protected fields.
 */
package oracle.adf.share.web;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.Mockito.mock;

import javax.servlet.ServletContext;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.metadata.MetadataProvider;

import org.junit.jupiter.api.Test;

class BaseServletMetadataProviderTest {

    @Test
    void providersSetUpInInitAreHandedOut() throws Exception {
        // Empty anonymous implementations give distinct objects for the assertSame identity
        // checks.
        MetadataProvider metadata = new MetadataProvider() { };
        GrammarProvider grammar = new GrammarProvider() { };
        // The subclass's init assigns the fields directly and ignores the servlet context, so the
        // getters are tested on their own.
        BaseServletMetadataProvider provider = new BaseServletMetadataProvider() {
            @Override
            public void init(ServletContext servletContext) {
                _newMetadataProvider = metadata;
                _newGrammarProvider = grammar;
            }
        };
        provider.init(mock(ServletContext.class));
        assertSame(metadata, provider.getMetadataProvider());
        assertSame(grammar, provider.getGrammarProvider());
    }
}
