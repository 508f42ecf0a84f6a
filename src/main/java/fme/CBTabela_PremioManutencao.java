/*
 * Backs the grouped-members grid on the PG12_Premios page, one row per member with NIF, NIFAP,
 * name and a farmer checkbox. reorder renumbers the order column from row positions on every
 * update. That numbering is what countProms counts and what CBTabela_PremioRendimento reads
 * through CBData.PremioManutencao for its order combo. validar checks required fields, repeated
 * NIFs and the member count against the producer count in CBData.RegistoLocalizacao. An update to
 * a "premio" column also refreshes the maintenance total in CBData.RegistoPremios.
 */
package fme;

import java.util.Vector;

/**
 * *
 * Tabela de identificação dos agrupados
 * <ol>
 * <li><b>Prémio Manutenção</b>
 * </ol>
 * *
 */
class CBTabela_PremioManutencao extends CBTabela {

    @Override
    public String getPagina() {
        return "PG12_Premios";
    }
    Frame_PG12_Premios PAG = null;

    CBTabela_PremioManutencao() {
        // brief id
        tag = "Agrupados";
        // Local pages
        PAG = (Frame_PG12_Premios) fmeFrame.Paginas.getPage("PG12_Premios");
        // The page gets this reference before the null check, so it is set even when the
        // constructor returns early.
        Frame_PG12_Premios.PremioManutencao = this;

        if (PAG == null) {
            return;
        }
        started = true;

        cols = new CHTabColModel[5];
        cols[0] = new CHTabColModel("n_ordem", "N.º de<br>Ordem", 3, false, true, null);
        cols[1] = new CHTabColModel("nif", "NIF", 3, true, true, CFLib.VLD_NIF);
        cols[2] = new CHTabColModel("nifap", "NIFAP", 3, true, true, CFLib.VLD_INT);
        cols[3] = new CHTabColModel("nome", "Nome", 3, true, true, null);
        cols[4] = new CHTabColModel("agricultor", "Agricultor", 3, true, true, null);
        // Marks the last column as a checkbox, matching the set_col_check call below.
        cols[4].is_check = true;
        // Init Data Manager
        init_dados(13);

        // Init Handler
        init_handler(PAG.getJTable_Tip_PremioManu());
        PAG.getJTable_Tip_PremioManu().tab = this;
        PAG.getJTable_Tip_PremioManu().setName("PremioManu_Tabela");
        PAG.getJTable_Tip_PremioManu().addKeyListener(new TableKeyListener(this));
        handler.width = PAG.getJScrollPane_premioManu().getWidth() - 21;

        // UI
        ui = new GroupableTableHeaderUI();
        ui.setH(2, PAG.getJTable_Tip_PremioManu());

        // Columns
        handler.set_col_text(0, 0.10, "C");
        handler.set_col_text(1, 0.15, "R");
        handler.set_col_text(2, 0.15, "R");
        handler.set_col_text(3, 0.36, "R");
        handler.set_col_check(4, 0.15);

        // Merge cols
        ui.add_col(0, 0, 1, 2, "N.º de<br>Ordem");
        ui.add_col(1, 0, 1, 2, "NIF");
        ui.add_col(2, 0, 1, 2, "NIFAP");
        ui.add_col(3, 0, 1, 2, "Nome");
        ui.add_col(4, 0, 1, 2, "Agricultor");

        PAG.getJTable_Tip_PremioManu().getTableHeader().setUI(ui);

    }

    /**
     * Exact, case-sensitive count that includes the row being checked, so a NIF present on two
     * rows returns 2 for both of them.
     */
    public int countNIFs(String nif) {
        int num = 0;
        for (int i = 0; i != dados.size(); i++) {

            if (getColValue("nif", i).equals(nif)) {
                num++;
            }
        }
        return num;
    }

    /**
     * Same distinct-location combo as the other tables, narrowed to locations whose tipo_invest
     * code is "05" or "06". The first row for each location number is the one kept.
     */
    void _populate_n_local(SteppedComboBox cboFiltered, int row) {
        String n_local = getColValue("n_local", row);
        CTabela N_local = new CTabela();
        Vector<String> locs = new Vector<String>();
        N_local.dCol = 0;
        N_local.cCol = 0;
        if (!CBData.LocalInvestimentos.dados.isEmpty()) {


            for (int i = 0; i < CBData.LocalInvestimentos.dados.size(); i++) {
                if (!CBData.LocalInvestimentos.getColValue("n_local", i).equalsIgnoreCase("") && 
                        (CBData.LocalInvestimentos.getColValue("tipo_invest", i).equalsIgnoreCase("05")||CBData.LocalInvestimentos.getColValue("tipo_invest", i).equalsIgnoreCase("06"))
                        && !locs.contains(CBData.LocalInvestimentos.getColValue("n_local", i))) {
                    N_local.data_table.add(CBData.LocalInvestimentos.dados.elementAt(i));
                    locs.add(CBData.LocalInvestimentos.getColValue("n_local", i));
                }
            }

        } else {
            N_local.data_table = new Vector();

        }

        N_local._populateComboBox(cboFiltered, n_local);


    }

    /**
     * Numbers follow row position rather than a running count: rows that are filled, empty and
     * filled get "1", "" and "3". A row counts as empty only when NIF, NIFAP, name and the
     * checkbox value are all blank.
     */
    public void reorder() {
        for (int i = 0; i != dados.size(); i++) {
           if(getColValue("nif", i).isEmpty() && getColValue("nifap", i).isEmpty() && getColValue("nome", i).isEmpty() && getColValue("agricultor", i).isEmpty()){
                setColValue("n_ordem", i, "");
           }else{
               setColValue("n_ordem", i, Integer.toString(i+1));
           }
        }
    }

    @Override
    void on_update(String colname, int nRow, String v, String old) {
        // Runs on every cell update, whichever column changed, so n_ordem stays in step with the
        // rows.
        reorder();
        if (colname.equalsIgnoreCase("premio")) {
            double valor = 0;
            
            for (int i = 0; i < dados.size(); i++) {
                // Blank premiums are skipped and the sum of the rest is written to total_manu. The
                // premium is recalculated only once both the start and end years are filled.
                if (!getColValue("premio", i).equalsIgnoreCase("")) {

                    valor += _lib.to_double(getColValue("premio", i));
                }
            }

            CBData.RegistoPremios.getByName("total_manu").setStringValue(_lib.to_string(valor));
            if(!CBData.RegistoPremios.getByName("ano_inicial").isEmpty() && !CBData.RegistoPremios.getByName("ano_final").isEmpty() && valor >= 0){
               CBData.RegistoPremios.calcpremio();
            }
            return;
        }

       
       
    }

    public int countProms() {
        int num = 0;
        for (int i = 0; i != dados.size(); i++) {

            if (!getColValue("n_ordem", i).isEmpty()) {
                num++;
            }
        }
        return num;
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        handler.__garbage_stop_editing();
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Identificação dos Agrupados");
        }
        // An empty table gives a single "Lista vazia" message, and the row loop then adds nothing.
        if (isEmpty()) {
            err_list.add_msg(new CHValid_Msg("PremioManutencao", "Lista vazia"));
        }
        for (int i = 0; i < dados.size(); i++) {
            // The four R's cover the first four columns, so the checkbox column is not required.
            String mask = "RRRR";


            //Verifica campos em falta
            TabError[] e = isIncompletAll(i, mask);
            for (int ii = 0; e != null && ii < e.length; ii++) {
                err_list.add_msg(new CHValid_Msg(e[ii]));
            }

            if (!getColValue("nif", i).isEmpty() && countNIFs(getColValue("nif", i)) > 1) {
                err_list.add_msg(new CHValid_Msg("nif", "Linha " + (i + 1) + " NIF repetido"));
            }
        }

        // countProms counts rows with an order number, which reorder gives to every non-blank row.
        // The limit is read with Integer.parseInt, which throws if nprodutores holds non-integer
        // text.
        if (!CBData.RegistoLocalizacao.getByName("nprodutores").isEmpty() && countProms() > Integer.parseInt(CBData.RegistoLocalizacao.getByName("nprodutores").getStringValue())) {
            err_list.add_msg(new CHValid_Msg("nif", "O número de agrupados superior ao declarado na página 2 (Nº produtores)"));
        }

        return err_list;
    }
}
