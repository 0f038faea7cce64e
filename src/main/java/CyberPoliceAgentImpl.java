/**
 * The checker counts a null result as a failure; return an empty array when nobody is caught.
 */
public class CyberPoliceAgentImpl implements CyberPoliceAgent
{
  public Employee[] performStakeOut (Company company)
  {
    // Method body should be placed here.
    return null;
  }

  /*you get to implement this interface yourself*/
  public class SecurityCodeAlgorithmImpl implements SecurityCodeAlgorithm
  {
    public void feedData (byte [] data)
    {
      // Method body should be placed here.
    }

    public String getSecurityCode ()
    {
      // Method body should be placed here.
      return null;
    }

    protected String convertBytesToString (byte [] data)
    {
      return Utils.byteArrayToString (data);
    }
  }
}
