package fme;

/**
 * Registo of the premium totals of page PG12_Premios, written by the two premium tables.
 */
class CBRegisto_Premios extends CBRegisto
{
    @Override
    public String getPagina() {return "PG12_Premios";}
    Frame_PG12_Premios PAG = null;

    CBRegisto_Premios()
    {
        tag = "Premios";
        PAG = (Frame_PG12_Premios)fmeFrame.Paginas.getPage("PG12_Premios");
        // Set before the null check, so the page class reaches this block even when the page is
        // absent.
        Frame_PG12_Premios.Registos = this;
        if (PAG == null) return;
        started = true;
        Campos.add (new CHCampo_Text ("ano_inicial", PAG.getJTextField_AnoInicial(), CFLib.VLD_ANO));
        Campos.add (new CHCampo_Text ("ano_final", PAG.getJTextField_anoFinal(), CFLib.VLD_ANO));
        Campos.add (new CHCampo_Text ("total_manu", PAG.getJTextField_TotalManu(), CFLib.VLD_VALOR));
        Campos.add (new CHCampo_Text ("total_rendi", PAG.getJTextField_TotalRendi(), CFLib.VLD_VALOR));
        Campos.add (new CHCampo_Text ("total_rendi2", PAG.getJTextField_TotalRendi2(), CFLib.VLD_VALOR));
    }

    /**
     * total_manu holds the annual maintenance premium; it becomes the total for every year from
     * ano_inicial to ano_final, both included.
     */
    void calcpremio()
    {
        // Both end years count: ano_inicial 2010 and ano_final 2012 give anos 3, and total_manu
        // 100 becomes 300.
        double anos = getByName ("ano_final").valueAsDouble() - getByName ("ano_inicial").valueAsDouble() + 1;
        getByName ("total_manu").setStringValue (_lib.to_string (getByName ("total_manu").valueAsDouble() * anos));
    }
}
