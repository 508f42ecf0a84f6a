package fme;

/**
 * Block with no page: it only carries its tag.
 */
class CBRegisto_CaractOpera extends CBRegisto
{
    CBRegisto_CaractOpera()
    {
        // No fields are added, so xmlPrint of this block yields nothing.
        tag = "CaractOpera";
    }
}
