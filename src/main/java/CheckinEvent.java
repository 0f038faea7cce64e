/**
 * Pairs the employee who checks in with the byte stream they submit.
 */
public interface CheckinEvent
{
  public Employee getEmployee ();
  public CompanyByteStream getByteStream ();
}
