/*
 * Holds one credential string in a Serializable object; the constructor stores it and the getter
 * returns that same reference.
 */
package oracle.adf.share.security.providers.jps;

import java.io.Serializable;

/**
 * Serializable wrapper around a credential string.
 */
public class WrappedCredential
  implements Serializable
{
  private String wrappedCredential;
  public WrappedCredential(String cred)
  {
    wrappedCredential = cred;
  }
  
  public String getWrappedCredential()
  {
    return wrappedCredential;
  }
}
