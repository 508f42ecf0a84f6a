// Substituto do servidor do back office (balcao), que nao se pode ter aqui. Responde em 127.0.0.1,
// porta 443 (TLS) e porta 80, aos caminhos que o formulario chama, a partir do seu proprio estado:
// a versao anunciada e o zip servidos (dados no arranque), o ficheiro das candidaturas submetidas
// (um par "nif aviso" por linha) e um contador de downloads (em memoria e escrito num ficheiro).
// Uso: java Balcao.java <keystore.p12> <senha> <versao> <form.zip> <submetidas.txt> <contador.txt>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Balcao {
  static final String LINK = "http://balcao.example/form.zip";
  static String versao;
  static Path zip, submetidas, contador;
  static int downloads = 0;

  public static void main(String[] args) throws Exception {
    char[] senha = args[1].toCharArray();
    versao = args[2];
    zip = Path.of(args[3]);
    submetidas = Path.of(args[4]);
    contador = Path.of(args[5]);

    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(Path.of(args[0]))) { ks.load(in, senha); }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, senha);
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);

    HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
    https.setHttpsConfigurator(new HttpsConfigurator(ssl));
    HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
    for (HttpServer s : new HttpServer[] {https, http}) {
      s.createContext("/", Balcao::responder);
      s.start();
    }
    System.out.println("Balcao pronto em 127.0.0.1:443 (TLS) e 127.0.0.1:80; versao anunciada: " + versao);
  }

  static synchronized void responder(HttpExchange t) throws IOException {
    String caminho = t.getRequestURI().getPath();   // ja descodificado (%20 -> espaco)
    String[] p = caminho.split("/");                // "", "validacoes", <servico>, ...
    String servico = p.length > 2 ? p[2] : "";
    byte[] resposta;
    String tipo = "text/plain";
    int estado = 200;

    if (caminho.equals("/form.zip") && Files.exists(zip)) {
      resposta = Files.readAllBytes(zip);
      tipo = "application/zip";
    }
    else if (p.length == 4 && servico.equals("formValidaVersao")) {
      resposta = ("<aviso>" + p[3] + "</aviso><versao>" + versao + "</versao><dataversao>"
          + versao.substring(versao.length() - 10) + "</dataversao><link>" + LINK + "</link>").getBytes();
    }
    else if (p.length == 5 && servico.equals("formDownloadIncrement")) {
      downloads++;
      Files.writeString(contador, downloads + "\n");
      System.out.println("Downloads: " + downloads + " (aviso " + p[3] + ", versao " + p[4] + ")");
      resposta = String.valueOf(downloads).getBytes();
    }
    else if (p.length == 5 && servico.equals("validaSubmissaoCandidatura")) {
      String par = p[3] + " " + p[4];
      boolean submetida = false;
      if (Files.exists(submetidas))
        for (String l : Files.readAllLines(submetidas))
          if (String.join(" ", l.trim().split("\\s+")).equals(par)) submetida = true;
      resposta = (submetida ? "0" : "1").getBytes();
    }
    else {
      estado = 404;
      resposta = "Nao encontrado".getBytes();
    }

    System.out.println(t.getRequestMethod() + " " + t.getRequestHeaders().getFirst("Host") + caminho + " -> " + estado);
    t.getResponseHeaders().set("Content-Type", tipo);
    t.sendResponseHeaders(estado, resposta.length);
    try (OutputStream out = t.getResponseBody()) { out.write(resposta); }
  }
}
