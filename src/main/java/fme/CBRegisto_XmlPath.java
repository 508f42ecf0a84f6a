package fme;

/**
 * Block with no page: it only carries the tag it is given.
 */
class CBRegisto_XmlPath extends CBRegisto
{
    CBRegisto_XmlPath(String tag)
    {
        // this is needed because the parameter hides the inherited tag field.
        this.tag = tag;
    }
}
