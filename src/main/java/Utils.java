/**
 * Byte helpers shared by the streams and the security code algorithm.
 */
public class Utils
{
  /**
   * One char per byte, the byte's value 0-255: the inverse of CompanyByteStreamImpl.convertToBytes.
   */
  public static String byteArrayToString (byte [] data)
  {
    StringBuffer sb = new StringBuffer (data.length);
    for (int i = 0; i < data.length; ++i)
      sb.append ((char)(data [i] & 0xff));
    return sb.toString ();
  }
}
