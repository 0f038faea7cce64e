/**
 * Holds a named byte sequence and computes its security code by feeding it to a supplied algorithm
 * in chunks whose sizes come from a Chunker. The code is stored only through setSecurityCode.
 * Equality and hashing compare that stored code alone, ignoring name and bytes.
 */
public class CompanyByteStreamImpl implements CompanyByteStream
  {
    private String securityCode;
    private final String name;
    private final byte [] byteStream;
    private Chunker chunker;

    public CompanyByteStreamImpl (String name, 
				  String byteStream, 
				  Chunker chunker)
    {
      this.byteStream = convertToBytes (byteStream);
      this.name = name;
      // Until a code is set, every instance holds the empty string and so equals every other
      // instance whose code is not yet set.
      this.securityCode = "";
      this.chunker = chunker;
    }

    protected static byte [] convertToBytes (String string)
    {
      byte [] result = new byte [string.length ()];
      for (int i = 0; i < string.length (); ++i)
	result [i] = (byte)string.charAt (i);
      return result;
    }

    public String getName ()
    {
      return this.name;
    }
    
    public void setSecurityCode (String securityCode)
    {
      this.securityCode = securityCode;
    }

    public String getSecurityCode ()
    {
      return this.securityCode;
    }

    /**
     * @param sca a Security Code Algorithm object
     */
    public String calculateSecurityCode (CyberPoliceAgent.SecurityCodeAlgorithm sca)
    {
      byte [] inputStream = byteStream;
      while (inputStream != null)
	{
	  // Both getChunk and repositionStream read the current size, so the Chunker must advance only
	  // after both have run. Example: "short" with sizes {4, 2} feeds 4 bytes, then the 1 byte
	  // left. On that second pass repositionStream sees 1 <= 2 and ends the loop.
	  sca.feedData (getChunk (inputStream));
	  inputStream = repositionStream (inputStream);
	  this.chunker.nextChunkPosition ();
	}
      return sca.getSecurityCode ();
    }

    private byte [] repositionStream (byte [] inputStream)
    {
      int chunkSize = this.chunker.getChunkSize ();

      // end of input stream has been reached
      // chunkSize >= current stream length
      if (inputStream.length <= chunkSize)
	return null;

      byte [] tmp = new byte [inputStream.length - chunkSize];
      for (int i = 0; i < tmp.length; ++i)
	tmp [i] = inputStream [i + chunkSize];
      return tmp;
    }

    private byte [] getChunk (byte [] stream)
    {
      int chunkSize = (stream.length >= this.chunker.getChunkSize ()) ?
	this.chunker.getChunkSize () : stream.length;

      byte [] chunk = new byte [chunkSize];
      for (int i = 0; i < chunkSize; ++i)
	{
	  chunk [i] = stream [i];
	}
      return chunk;
    }
    
    public int hashCode ()
    {
      return getSecurityCode ().hashCode ();
    }

    public boolean equals (Object obj)
    {
      if (obj == null)
	return false;
      if ((obj instanceof CompanyByteStreamImpl) == false)
	return false;
      CompanyByteStreamImpl other = (CompanyByteStreamImpl)obj;
      return getSecurityCode ().equals (other.getSecurityCode ());
    }

    public String toString ()
    {
      return getName () + ": " + Utils.byteArrayToString (this.byteStream);
    }
  }
