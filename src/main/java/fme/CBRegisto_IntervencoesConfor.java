package fme;

/**
 * Block with no page: it only carries its tag.
 */
class CBRegisto_IntervencoesConfor extends CBRegisto
{
    CBRegisto_IntervencoesConfor()
    {
        // Only the tag is set; Campos stays empty here.
        tag = "IntervencoesConfor";
    }
}
