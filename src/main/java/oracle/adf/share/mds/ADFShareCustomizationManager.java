/*
 * Supplies MDS customization class lists made of one ADFShareCustomizationContext. A null
 * partition id gets a static default list whose context keeps its own id; a non-null id gets a
 * per-manager list whose context is given that id.
 */
package oracle.adf.share.mds;

import oracle.mds.cust.CustClassList;
import oracle.mds.cust.CustomizationClass;

public class ADFShareCustomizationManager {
  
  private CustClassList _classList=null;
  private static CustClassList _defaultClassList=null;
    
  /**
   * Gets the default customization class list.
   * @return the default customization class list
   */
  public static CustClassList getDefaultCustomizationClassList() {
    // Built lazily on first call and shared by all managers afterwards.
    if (_defaultClassList==null)
    {
      ADFShareCustomizationContext cc=new ADFShareCustomizationContext();
      CustomizationClass[] custClass = new CustomizationClass[1];
      custClass[0]=cc;
      _defaultClassList=new CustClassList(custClass);
    }
    return _defaultClassList;
  }
  
  
  public CustClassList getCustomizationClassList(String partitionAppId) {
    if (partitionAppId==null)
      return getDefaultCustomizationClassList();
    else
    {
      // Built once per manager from the first non-null id; every later non-null id gets this same
      // list, whatever its value.
      if (_classList==null)
      {
        ADFShareCustomizationContext cc=new ADFShareCustomizationContext();
        cc.setCustomizationId(partitionAppId);
        CustomizationClass[] custClass = new CustomizationClass[1];
        custClass[0]=cc;
        _classList=new CustClassList(custClass);
      }
      return _classList;
    }
  }  
}
