package fme;

/**
 * Block with no page: it only carries its tag.
 */
class CBRegisto_ElegProm extends CBRegisto
{
    CBRegisto_ElegProm()
    {
        // Only the tag is set; xmlPrint writes nothing for it.
        tag = "ElegProm";
    }
}
