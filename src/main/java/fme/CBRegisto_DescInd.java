package fme;

/**
 * Block with no page: it only carries its tag.
 */
class CBRegisto_DescInd extends CBRegisto
{
    CBRegisto_DescInd()
    {
        // Only the tag is set; Campos stays empty.
        tag = "DescInd";
    }
}
