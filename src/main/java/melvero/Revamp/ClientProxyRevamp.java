/*
 * Subclass of CommonProxyRevamp in which both proxy hooks have empty bodies.
 */
package melvero.Revamp;

public class ClientProxyRevamp extends CommonProxyRevamp
{
    /**
     * Static, so this hides the parent's method rather than overriding it.
     */
    public static void registerRenderInformation()
    {
    }

    @Override
    public void texturePreloads()
    {
    }
}
