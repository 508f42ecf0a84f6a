package fme;

/**
 * Block with no page: it only carries its tag.
 */
class CBRegisto_Doc1 extends CBRegisto
{
    CBRegisto_Doc1()
    {
        // Only the tag is set; the block holds no fields.
        tag = "Doc1";
    }
}
