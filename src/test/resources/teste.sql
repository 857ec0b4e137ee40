DELETE FROM bedel.tb_restricaoip WHERE codsistema = 900;
DELETE FROM bedel.tb_restricaoconsumidor WHERE codsistema = 900;
DELETE FROM bedel.tb_enderecoservidor WHERE codsistema = 900;
DELETE FROM bedel.tb_servico WHERE codsistema = 900;
DELETE FROM bedel.tb_consumidor WHERE codconsumidor >= 900;
DELETE FROM bedel.tb_servidor WHERE codservidor >= 900;
DELETE FROM bedel.tb_sistema WHERE codsistema = 900;
INSERT INTO bedel.tb_sistema VALUES (900, 'Teste', 'TST');
INSERT INTO bedel.tb_servidor VALUES (900, 'http://localhost:8089'), (901, 'http://localhost:80');
INSERT INTO bedel.tb_servico (codsistema, nomeservico, codservidor, contexto, publico) VALUES
	(900, 'ProvedorDeNomes', 900, 'teste', true), (900, 'Eco', 900, 'teste', false), (900, 'Porta', 901, 'teste', true);
INSERT INTO bedel.tb_consumidor (codconsumidor, nomeaplicativo) VALUES (900, 'cliente');
INSERT INTO bedel.tb_restricaoconsumidor VALUES (900, 900, 900, 'Eco');
INSERT INTO bedel.tb_restricaoip (codsistema, nomeservico, mascarasubrede, ativa) VALUES
	(900, 'Eco', '127.0.0.0/8', true), (900, 'Eco', '192.168.5.0/24', false);
INSERT INTO bedel.tb_enderecoservidor VALUES (900, 900, 900, 'http://localhost:8089/teste');
