package melvero.Revamp;

/**
 * Server-side proxy with no-op hooks that the client proxy overrides.
 */
public class CommonProxyRevamp
{
    // Client stuff
    public static void registerRenderInformation()
    {
	// Nothing here as the server doesn't render stuff
    }

    public void texturePreloads()
    {
    }

}
