/*
 * Builds small companies from CompanyImpl, CheckinEventImpl and CompanyByteStreamImpl and checks
 * three things on CyberPoliceAgentImpl. The first is which check-ins the stakeout reports. The
 * second is that a security code follows a stream's bytes and not how its Chunker splits them. The
 * third is what chunk lengths a stream feeds an algorithm.
 */
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class CyberPoliceAgentImplTest
{
  private final CyberPoliceAgentImpl agent = new CyberPoliceAgentImpl ();

  private static CompanyByteStream stream (String name, String bytes, int [] sizes)
  {
    // The sizes go to a Chunker, and chunkLengths below shows how the stream applies them.
    return new CompanyByteStreamImpl (name, bytes, new Chunker (sizes));
  }

  private static String [] names (Employee [] employees)
  {
    String [] result = new String [employees.length];
    for (int i = 0; i < employees.length; ++i)
      result [i] = employees [i].getName ();
    return result;
  }

  @Test
  public void stakeoutCatchesCheckinsWhoseBytesMatchNoLegalStream ()
  {
    // The renamer's stream differs only in its name and chunking, with the same bytes as plan.doc,
    // so it is not reported. The forger keeps the name but changes the bytes, and the stranger's
    // bytes match nothing.
    Company company = new CompanyImpl ("Test Ltd",
      new CompanyByteStream [] { stream ("plan.doc", "the plan", new int [] {3}) },
      new CheckinEvent []
      {
	new CheckinEventImpl (new Employee ("renamer"), stream ("copy.doc", "the plan", new int [] {2, 5})),
	new CheckinEventImpl (new Employee ("forger"), stream ("plan.doc", "another plan", new int [] {3})),
	new CheckinEventImpl (new Employee ("stranger"), stream ("x.bin", "xyz", new int [] {1}))
      });
    // assertArrayEquals also checks order, so the reports must come in check-in order.
    Assert.assertArrayEquals (new String [] {"forger", "stranger"}, names (agent.performStakeOut (company)));

    Company noLegal = new CompanyImpl ("Open Ltd", new CompanyByteStream [0],
      new CheckinEvent [] { new CheckinEventImpl (new Employee ("anyone"), stream ("a", "the plan", new int [] {3})) });
    // With no legal streams, every check-in is reported.
    Assert.assertArrayEquals (new String [] {"anyone"}, names (agent.performStakeOut (noLegal)));

    Company empty = new CompanyImpl ("Empty Ltd", new CompanyByteStream [0], new CheckinEvent [0]);
    Assert.assertEquals (0, agent.performStakeOut (empty).length);
  }

  @Test
  public void securityCodeDependsOnBytesNotOnChunks ()
  {
    // SecurityCodeAlgorithmImpl is an inner class, so each instance is made on agent with
    // agent.new.
    String one = stream ("a", "abcdefgh", new int [] {1}).calculateSecurityCode (agent.new SecurityCodeAlgorithmImpl ());
    String other = stream ("b", "abcdefgh", new int [] {3, 4}).calculateSecurityCode (agent.new SecurityCodeAlgorithmImpl ());
    String changed = stream ("a", "abcdefgX", new int [] {1}).calculateSecurityCode (agent.new SecurityCodeAlgorithmImpl ());
    Assert.assertEquals (one, other);
    Assert.assertNotEquals (one, changed);
  }

  @Test
  public void streamFeedsChunksBySizesAndOneEmptyChunkWhenEmpty ()
  {
    // Seven bytes with sizes 2, 3, 4 give chunks of 2 and 3, then a last chunk holding only the 2
    // bytes left.
    Assert.assertEquals ("[2, 3, 2]", chunkLengths ("1234567", new int [] {2, 3, 4}));
    // An empty stream still feeds a single chunk of length zero.
    Assert.assertEquals ("[0]", chunkLengths ("", new int [] {2}));
  }

  private static String chunkLengths (String bytes, int [] sizes)
  {
    final List lengths = new ArrayList ();
    // This algorithm only records each chunk's length; its empty code is ignored.
    stream ("s", bytes, sizes).calculateSecurityCode (new CyberPoliceAgent.SecurityCodeAlgorithm ()
      {
	public void feedData (byte [] data)
	{
	  lengths.add (Integer.valueOf (data.length));
	}

	public String getSecurityCode ()
	{
	  return "";
	}
      });
    return lengths.toString ();
  }
}
