#!/bin/sh
# Prepara e arranca o substituto do servidor do back office (Balcao.java), que nao se pode ter aqui.
# Uso: stubs/balcao/run.sh [versao] [zip] [submetidas]
#   versao     versao anunciada (por omissao "8.09 de 2014-02-01")
#   zip        zip da actualizacao (por omissao $BALCAO_WORK/form.zip); tem de existir
#   submetidas ficheiro de pares "nif aviso" ja submetidos (por omissao $BALCAO_WORK/submetidas.txt)
# Pasta de trabalho: $BALCAO_WORK (por omissao stubs/balcao/work, fora do git). Faz a key store e a
# trust store (keytool) e o ficheiro hosts da JVM, arranca o substituto em fundo (pid em
# $BALCAO_WORK/balcao.pid, registo em $BALCAO_WORK/balcao.log, downloads em $BALCAO_WORK/downloads.txt)
# e escreve no stdout a linha export JAVA_TOOL_OPTIONS=... (usar com eval).
# Precisa das portas 443 e 80 (root, ou net.ipv4.ip_unprivileged_port_start=80).
set -e
AQUI=$(cd "$(dirname "$0")" && pwd)
WORK=${BALCAO_WORK:-$AQUI/work}
mkdir -p "$WORK"
WORK=$(cd "$WORK" && pwd)
VERSAO=${1:-8.09 de 2014-02-01}
ZIP=$(realpath "${2:-$WORK/form.zip}")
SUBMETIDAS=$(realpath "${3:-$WORK/submetidas.txt}")
SENHA=balcao
unset JAVA_TOOL_OPTIONS

[ -f "$ZIP" ] || { echo "Falta o zip da actualizacao: $ZIP" >&2; exit 1; }
touch "$SUBMETIDAS"

if [ ! -f "$WORK/balcao.p12" ]; then
  keytool -genkeypair -alias balcao -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=balcao.candidaturas.example" \
    -ext "SAN=dns:balcao.candidaturas.example,dns:balcao.example,dns:balcao.proder.pt" \
    -storetype PKCS12 -keystore "$WORK/balcao.p12" -storepass $SENHA >&2
  rm -f "$WORK/confianca.p12"
fi
if [ ! -f "$WORK/confianca.p12" ]; then
  keytool -exportcert -rfc -alias balcao -keystore "$WORK/balcao.p12" -storepass $SENHA -file "$WORK/balcao.crt" >&2
  keytool -importcert -noprompt -alias balcao -file "$WORK/balcao.crt" \
    -storetype PKCS12 -keystore "$WORK/confianca.p12" -storepass $SENHA >&2
fi
echo "127.0.0.1 balcao.candidaturas.example balcao.example balcao.proder.pt" > "$WORK/hosts"

if [ -f "$WORK/balcao.pid" ] && kill -0 "$(cat "$WORK/balcao.pid")" 2>/dev/null; then
  echo "O Balcao ja esta a correr (pid $(cat "$WORK/balcao.pid"))" >&2; exit 1
fi
java "$AQUI/Balcao.java" "$WORK/balcao.p12" $SENHA "$VERSAO" "$ZIP" "$SUBMETIDAS" "$WORK/downloads.txt" \
  > "$WORK/balcao.log" 2>&1 &
for i in $(seq 30); do
  grep -q "Balcao pronto" "$WORK/balcao.log" && break
  kill -0 $! 2>/dev/null || { cat "$WORK/balcao.log" >&2; exit 1; }
  sleep 1
done
echo $! > "$WORK/balcao.pid"
echo "Balcao a correr (pid $!, registo $WORK/balcao.log); parar com: kill \$(cat $WORK/balcao.pid)" >&2
echo "export JAVA_TOOL_OPTIONS=\"-Djdk.net.hosts.file=$WORK/hosts -Djavax.net.ssl.trustStore=$WORK/confianca.p12 -Djavax.net.ssl.trustStorePassword=$SENHA\""
