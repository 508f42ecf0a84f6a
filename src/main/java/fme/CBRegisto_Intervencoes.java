/*
 * Binds the free-text area of page PG7_Intervencoes to the field descricao and, on validation,
 * reports it when empty.
 */
package fme;

/**
 * Registo of page PG7_Intervencoes: the free-text description of the interventions.
 */
class CBRegisto_Intervencoes extends CBRegisto
{
    @Override
    public String getPagina() {return "PG7_Intervencoes";}
    Frame_PG7_Intervencoes PAG = null;

    CBRegisto_Intervencoes()
    {
        tag = "Intervencoes";
        PAG = (Frame_PG7_Intervencoes)fmeFrame.Paginas.getPage("PG7_Intervencoes");
        // Without the page no field is added and started stays false.
        if (PAG == null) return;
        started = true;
        Campos.add (new CHCampo_Text ("descricao", PAG.getJTextArea(), null));
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
        // A null list gets its own group titled for this block.
        if (err_list == null)
            err_list = new CHValid_Grp (this, "Intervenções a Implementar");
        extract();
        if (getByName ("descricao").isEmpty())
            err_list.add_msg (new CHValid_Msg ("descricao", "Descrição e objectivos - %o"));
        return err_list;
    }
}
