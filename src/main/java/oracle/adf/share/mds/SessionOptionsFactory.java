package oracle.adf.share.mds;

import oracle.mds.core.SessionOptions;

/**
 * Makes the options that a repository session is opened with from the default ones.
 */
public interface SessionOptionsFactory {
    SessionOptions createSessionOptions(SessionOptions defaultOptions);
}
