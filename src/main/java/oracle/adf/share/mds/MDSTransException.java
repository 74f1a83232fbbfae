/*
 * Checked exception tagged with @RecoverableException; its four constructors pass message and
 * cause straight to Exception.
 */
package oracle.adf.share.mds;

import oracle.adf.share.annotations.RecoverableException;

@RecoverableException
public class MDSTransException extends java.lang.Exception {
  public MDSTransException(Throwable throwable) {
    super(throwable);
  }

  public MDSTransException(String string, Throwable throwable) {
    super(string, throwable);
  }

  public MDSTransException(String string) {
    super(string);
  }
    
   public MDSTransException() { super();}
    
}
