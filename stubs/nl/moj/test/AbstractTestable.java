// Stand-in for the contest host's abstract test base; nothing of it is called, so it has no members.
package nl.moj.test;

public abstract class AbstractTestable
{
}
