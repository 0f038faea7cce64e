/**
 * A named stream carrying a settable security code, computed by a supplied algorithm.
 */
public interface CompanyByteStream
{
  public String getName ();
  public void setSecurityCode (String secCode);
  public String getSecurityCode ();

  public String calculateSecurityCode (CyberPoliceAgent.SecurityCodeAlgorithm sca);
  public boolean equals (Object obj);	
}
