/**
 * An employee, known by name alone.
 */
public class Employee
{
  private final String name;

  public Employee (String name)
  {
    this.name = name;
  }

  public String getName ()
  {
    return this.name;
  }
}
