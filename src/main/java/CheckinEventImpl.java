/**
 * Holds an employee and the byte stream they check in, and cannot be changed once built. toString
 * prints the employee's name followed by the stream's own text form, and CompanyImpl uses it to
 * list events.
 */
public class CheckinEventImpl implements CheckinEvent
  {
    private final Employee employee;
    private final CompanyByteStream byteStream;

    public CheckinEventImpl (Employee employee, 
			     CompanyByteStream byteStream)
    {
      this.employee = employee;
      this.byteStream = byteStream;
    }

    public Employee getEmployee ()
    {
      return this.employee;
    }

    public CompanyByteStream getByteStream ()
    {
      return this.byteStream;
    }

    public String toString ()
    {
      StringBuffer sb = new StringBuffer ();
      sb.append (this.employee.getName ());
      sb.append (" checks in " + this.byteStream.toString ());
      return sb.toString ();
    }
  }
