/*
 * Backs the parcel grid on the PG12_Premios page, linking a grouped member's order number to a
 * location, a parcel number, its area and the location's main species. The order combo is built
 * from the numbered rows of CBData.PremioManutencao. The location combo comes from the
 * CBData.LocalInvestimentos rows of one investment type, and choosing a location copies its main
 * species into the row. validar checks required fields, then checks each parcel against the
 * locations table: it must exist there, belong to the chosen location and have the same total
 * area.
 */
package fme;

import java.util.Vector;

/**
 * *
 * Tabela de localização dos investimentos por agrupado
 * <ol>
 * <li><b>Prémio Rendimento</b>
 * </ol>
 * *
 */
class CBTabela_PremioRendimento extends CBTabela {
    
    @Override
    public String getPagina() {
        return "PG12_Premios";
    }
    Frame_PG12_Premios PAG = null;
    
    CBTabela_PremioRendimento() {
        // brief id
        tag = "ParcelasPromotor";
        // Local pages
        PAG = (Frame_PG12_Premios) fmeFrame.Paginas.getPage("PG12_Premios");
        // The page gets this reference before the null check, so it is set even when the
        // constructor returns early.
        Frame_PG12_Premios.PremioRendimento = this;
        
        if (PAG == null) {
            return;
        }
        started = true;
        
        cols = new CHTabColModel[5];
        cols[0] = new CHTabColModel("n_ordem", "N.º de<br>Ordem", 3, true, true, null);
        cols[1] = new CHTabColModel("n_local", "N.º de<br>Local", 3, true, true, null);
        cols[2] = new CHTabColModel("nparcelario", "N.º", 3, true, true, null);
        cols[3] = new CHTabColModel("area", "Àrea (ha)", 3, true, true, CFLib.VLD_VALOR);
        cols[4] = new CHTabColModel("especie_principal", "Espécie<Principal>", 3, false, true, null);
        
        // Init Data Manager
        init_dados(12);
        
        // Init Handler
        init_handler(PAG.getJTable_Tip_PremioRendi());
        PAG.getJTable_Tip_PremioRendi().tab = this;
        PAG.getJTable_Tip_PremioRendi().setName("PremioRendi_Tabela");
        PAG.getJTable_Tip_PremioRendi().addKeyListener(new TableKeyListener(this));
        handler.width = PAG.getJScrollPane_premioRendi().getWidth() - 21;
        
        // UI
        ui = new GroupableTableHeaderUI();
        ui.setH(2, PAG.getJTable_Tip_PremioRendi());
        
        // Columns
        handler.set_col_comboF(0, 0.10, "C", CTabelas.Ordens, 1, 50);
        handler.set_col_comboF(1, 0.10, "R", CTabelas.CaractLocais_Local, 1, 50);
        handler.set_col_text(2, 0.20, "R");
        handler.set_col_text(3, 0.20, "R");
        // The species column is a combo, yet validar's mask does not require it; on_update also
        // fills it from the chosen location.
        handler.set_col_comboS(4, 0.306, "C", CTabelas.CaractLocais_Especie, 1, 150);
        
        // Merge cols
        ui.add_col(0, 0, 1, 2, "N.º de<br>Ordem");
        ui.add_col(1, 0, 1, 2, "N.º do<br>Local");
        // Columns 2 and 3 share a group title on the first header row and carry their own titles
        // on the second; the other columns span both rows.
        ui.add_col(2, 0, 2, 1, "P3 PINV");
        ui.add_col(2, 1, 1, 1, "Nº");
        ui.add_col(3, 1, 1, 1, "Àrea (ha)");
        ui.add_col(4, 0, 1, 2, "Espécie Principal");
        
        PAG.getJTable_Tip_PremioRendi().getTableHeader().setUI(ui);
        
    }

    /**
     * Adds up the area of every row for that parcel, rounding each value with _lib.round before
     * summing. Blank areas are skipped, and non-numeric text makes Double.parseDouble throw.
     */
    public double getAreaOfParcelario(String parcelario) {
        double ret = 0;

        for (int i = 0; i != dados.size(); i++) {
            if (getColValue("nparcelario", i).equals(parcelario) && !getColValue("area", i).isEmpty()) {
                ret += _lib.round(Double.parseDouble(getColValue("area", i)));
            }
        }
        return ret;
    }
    
    /**
     * Rebuilds the order list from the CBData.PremioManutencao rows that carry an order number,
     * one entry per number. Each time the combo is populated, the new table is stored in
     * CTabelas.Ordens, replacing the shared reference.
     */
    void _populate_n_ordem(SteppedComboBox cboFiltered, int row) {
        String n_ordem = getColValue("n_ordem", row);
        CTabela N_ordem = new CTabela();
        CTabelas.Ordens = N_ordem;
        Vector<String> ords = new Vector<String>();
        N_ordem.dCol = 0;
        N_ordem.cCol = 0;
        if (!CBData.PremioManutencao.dados.isEmpty()) {
            
            
            for (int i = 0; i < CBData.PremioManutencao.dados.size(); i++) {
                if (!CBData.PremioManutencao.getColValue("n_ordem", i).equalsIgnoreCase("") && !ords.contains(CBData.PremioManutencao.getColValue("n_ordem", i))) {
                    N_ordem.data_table.add(CBData.PremioManutencao.dados.elementAt(i));
                    ords.add(CBData.PremioManutencao.getColValue("n_ordem", i));
                }
            }
            
        } else {
            N_ordem.data_table = new Vector();
            
        }
        
        N_ordem._populateComboBox(cboFiltered, n_ordem);
        
        
    }
    
    void _populate_n_local(SteppedComboBox cboFiltered, int row) {
        String n_local = getColValue("n_local", row);
        CTabela N_local = new CTabela();
        Vector<String> locs = new Vector<String>();
        N_local.dCol = 0;
        N_local.cCol = 0;
        if (!CBData.LocalInvestimentos.dados.isEmpty()) {
            
            
            for (int i = 0; i < CBData.LocalInvestimentos.dados.size(); i++) {
                // Only locations whose tipo_invest_d text equals "Flor. Terras Agr." (ignoring
                // case) are offered, keeping the first row for each location number.
                if (!CBData.LocalInvestimentos.getColValue("n_local", i).equalsIgnoreCase("") && CBData.LocalInvestimentos.getColValue("tipo_invest_d", i).equalsIgnoreCase("Flor. Terras Agr.") && !locs.contains(CBData.LocalInvestimentos.getColValue("n_local", i))) {
                    N_local.data_table.add(CBData.LocalInvestimentos.dados.elementAt(i));
                    locs.add(CBData.LocalInvestimentos.getColValue("n_local", i));
                }
            }
            
        } else {
            N_local.data_table = new Vector();
            
        }
        
        N_local._populateComboBox(cboFiltered, n_local);
        
        
    }
    
    @Override
    void on_update(String colname, int nRow, String v, String old) {
        if (colname.equals("n_local")) {
            // A new location overwrites the row's main species with the one the locations table
            // returns for it.
            setColValue("especie_principal", nRow, CBData.LocalInvestimentos.getEspeciePrincipalDeLocal(v));

        }
       
        // Rows with majora "10" add valor_anual * 10 to total_rendi, and rows with "15" add
        // valor_anual * 15 to total_rendi2; for example, 100 with majora 10 adds 1000. Any other
        // majora value, or a blank annual value, adds nothing. Both totals are recomputed from all
        // rows on each change.
        if (colname.equalsIgnoreCase("majora") || colname.equalsIgnoreCase("valor_anual")) {
            double val10 = 0;
            double val15 = 0;
            for (int i = 0; i < dados.size(); i++) {
                if (!getColValue("valor_anual", i).equalsIgnoreCase("")) {

                    if (getColValue("majora", i).equalsIgnoreCase("10")) {
                        val10 += _lib.to_double(getColValue("valor_anual", i)) * 10;
                    }
                    if (getColValue("majora", i).equalsIgnoreCase("15")) {
                        val15 += _lib.to_double(getColValue("valor_anual", i)) * 15;
                    }
                }
            }

            CBData.RegistoPremios.getByName("total_rendi").setStringValue(_lib.to_string(val10));
            CBData.RegistoPremios.getByName("total_rendi2").setStringValue(_lib.to_string(val15));
            return;
          
           
           
        }

       
       
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        handler.__garbage_stop_editing();
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Localização dos investimentos por agrupado");
        }
        // The empty-list error is raised only while the table is visible on its page, so a hidden
        // table may stay empty.
        if (isEmpty() && ((Frame_PG12_Premios) fmeFrame.Paginas.getPage("PG12_Premios")).getJTable_Tip_PremioRendi().isVisible()) {
            err_list.add_msg(new CHValid_Msg("PremioRendimento", "Lista vazia"));
        }
        for (int i = 0; i < dados.size(); i++) {
            // The mask covers order, location, parcel and area; the species column is not
            // required.
            String mask = "RRRR";


            //Verifica campos em falta
            TabError[] e = isIncompletAll(i, mask);
            for (int ii = 0; e != null && ii < e.length; ii++) {
                err_list.add_msg(new CHValid_Msg(e[ii]));
            }
        }

        String parc = null;
 
        // A second pass checks every row against the locations table, including rows already
        // reported as incomplete.
        for (int i = 0; i != dados.size(); i++) {
             parc = getColValue("nparcelario", i);
            

            // Blank parcel numbers are looked up here too; only the area check below skips them.
            if (!CBData.LocalInvestimentos.existsParcelario(parc)) {
                err_list.add_msg(new CHValid_Msg("nparcelario", "Linha " + (i + 1) + " Parcelário não declarado na tabela de locais"));
            }
            
            // The table's summed area for a parcel must equal the locations table's area, both sums rounded to 2 decimals.
            if(!parc.isEmpty()&& _lib.round(getAreaOfParcelario(parc))!=_lib.round(CBData.LocalInvestimentos.getAreaOfParcelario(parc))){
                 // The message carries a TabError with the row and the parcel column index, and
                 // leaves %L in the text instead of a built-in line number.
                 err_list.add_msg(new CHValid_Msg(new TabError(i, getColIndex("nparcelario"), "nparcelario"), "Na linha %L área do parcelário não corresponde"));
            }
            
            // Checks location and parcel as a pair, so a parcel declared under a different
            // location is reported.
            if(!CBData.LocalInvestimentos.isParcelarioForLocal(getColValue("n_local", i), getColValue("nparcelario", i))){
                err_list.add_msg(new CHValid_Msg("nparcelario", "Linha " + (i + 1) + " Parcelário incorrecto para local"));
            }
         }


        return err_list;
    }
}
