public interface CyberPoliceAgent
{
  public Employee [] performStakeOut (Company company);
  //returns the Employee objects that has acted criminally
  //Returns an empty array if nothing was caught during the 
  //stakeout
  
  public static interface SecurityCodeAlgorithm
  {
    /**
     * Receives the stream chunk by chunk in order; chunk lengths vary and the last may be short.
     */
    public void feedData (byte [] data);
    public String getSecurityCode ();
  }
}
