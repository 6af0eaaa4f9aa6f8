package unnamed;

/**
 * An immutable size for width and height values.
 */
public class Size2
{

    public final int width;
    public final int height;

    public Size2(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /**
     * @param rotation rotation in degrees
     */
    public Size2(int width, int height, int rotation)
    {
        if (rotation % 180 == 0)
        {
            this.width = width;
            this.height = height;
        } else
        {
            // Swap width and height for 90 and 270 deg
            this.width = height;
            this.height = width;
        }
    }


    @Override
    public String toString()
    {
        return width + "x" + height;
    }
}
