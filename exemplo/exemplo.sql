-- Cadastro dos serviços da aplicação de exemplo no banco do Bedel. Pode ser executado de novo.
DELETE FROM bedel.tb_restricaoip WHERE codsistema = 1;
DELETE FROM bedel.tb_restricaoconsumidor WHERE codsistema = 1;
DELETE FROM bedel.tb_servico WHERE codsistema = 1;
DELETE FROM bedel.tb_consumidor WHERE codconsumidor = 1;
DELETE FROM bedel.tb_servidor WHERE codservidor = 1;
DELETE FROM bedel.tb_sistema WHERE codsistema = 1;
INSERT INTO bedel.tb_sistema VALUES (1, 'Exemplo', 'EXE');
INSERT INTO bedel.tb_servidor VALUES (1, 'http://localhost:8080');
INSERT INTO bedel.tb_servico (codsistema, nomeservico, codservidor, contexto, publico) VALUES
	(1, 'ProvedorDeNomes', 1, 'exemplo', true), (1, 'Eco', 1, 'exemplo', false);
INSERT INTO bedel.tb_consumidor (codconsumidor, nomeaplicativo) VALUES (1, 'cliente');
INSERT INTO bedel.tb_restricaoconsumidor VALUES (1, 1, 1, 'Eco');
INSERT INTO bedel.tb_restricaoip (codsistema, nomeservico, mascarasubrede, ativa) VALUES (1, 'Eco', '127.0.0.0/8', true);
