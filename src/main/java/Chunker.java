/**
 * Cycles through a fixed list of chunk sizes, wrapping to the first after the last. The position
 * persists across every stream sharing one instance.
 */
public class Chunker
{
  private final int [] chunkSizes;
  private int chunkPosition;

  public Chunker (int [] chunkSizes)
  {
    this.chunkSizes = chunkSizes;
    this.chunkPosition = 0;
  }

  public int getChunkSize ()
  {
    return chunkSizes [this.chunkPosition];
  }

  public void nextChunkPosition ()
  {
    ++(this.chunkPosition);
    if (this.chunkPosition == chunkSizes.length)
      this.chunkPosition = 0;
  }
}
